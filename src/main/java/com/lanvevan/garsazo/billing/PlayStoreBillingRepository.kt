/*
 * Connects to Google Play Billing when created, then reads existing purchases and the products
 * listed in remote configuration. It exposes two streams: the purchasable plans, and whether the
 * user is pro. A purchase starts in launchBillingFlow and comes back through onPurchasesUpdated.
 * Both that callback and the setup callback first acknowledge purchases, then recompute the pro
 * flag, which is saved to ProSubscriptionStorage and emitted. Product details are loaded only
 * after a successful setup.
 */
package com.lanvevan.garsazo.billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.garsazo.domain.entity.billing.BillingPlan
import com.garsazo.domain.storage.ProSubscriptionStorage
import com.garsazo.domain.storage.billing.BillingRepository
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import com.lanvevan.garsazo.remoteConfiguration.models.InAppProductModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as the billing client's connection, purchase and acknowledgement listener, so every Play
 * callback lands here.
 */
@Singleton
class PlayStoreBillingRepository @Inject constructor(
    private val application: Application,
    private val remoteConfigRepository: RemoteConfigurationRepository,
    private val proSubscriptionStorage: ProSubscriptionStorage
) : BillingClientStateListener, BillingRepository,
    PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
    
    /**
     * Unparented IO scope that runs all callback work; nothing cancels it, which suits a
     * singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * replay = 1 lets late collectors get the last plan list, but nothing is replayed until
     * loadAllAvailableProducts emits.
     */
    private val plansChannel = MutableSharedFlow<List<BillingPlan>>(replay = 1)
    /**
     * Seeded from storage so observers see the last known pro state before setup finishes.
     */
    private val proSubscriptionChannel = MutableStateFlow(proSubscriptionStorage.isPro)
    
    private val billingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    
    init {
        // The connection starts as soon as the singleton is built, and setup reports to
        // onBillingSetupFinished.
        billingClient.startConnection(this)
    }
    
    override fun observeBillingPlans(): Flow<List<BillingPlan>> = plansChannel

    fun launchBillingFlow(activity: Activity, billingPlan: BillingPlan) {
        // Drops extra taps while a purchase dialog is open.
        if (purchaseInProgress) return
        
        purchaseInProgress = true
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(billingPlan.skuDetails))
            .build()
        val response = billingClient.launchBillingFlow(activity, flowParams)
        // On a non-OK launch no purchase callback follows, so the flag is cleared here; on OK it
        // stays set until onPurchasesUpdated.
        if (response.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseInProgress = false
        }
    }
    
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {}
    
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        scope.launch {
            // Cleared whatever the result code is, including a user cancel.
            purchaseInProgress = false
            // A null list, for example after a cancel, leaves the stored pro flag unchanged.
            if (purchases != null) {
                acknowledgePurchases(purchases)
                checkPurchases(purchases)
            }
        }
    }
    
    override fun observeProSubscription(): Flow<Boolean> = proSubscriptionChannel

    private var purchaseInProgress = false
    
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        scope.launch {
            // On failure nothing is queried or emitted, and since onBillingServiceDisconnected is
            // empty, no reconnect is made here.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@launch
            // A null purchasesList is treated as no purchases.
            val subsPurchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList ?: emptyList()
            val inAppPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList ?: emptyList()
            val allPurchases = mutableListOf<Purchase>()
            allPurchases.addAll(subsPurchases)
            allPurchases.addAll(inAppPurchases)
            acknowledgePurchases(allPurchases)
            // After a successful setup with no purchases, isPro is written as false even if it was
            // stored as true.
            checkPurchases(allPurchases)
            loadAllAvailableProducts()
        }
    }

    override fun onBillingServiceDisconnected() {}

    /**
     * Only completed purchases for this app that are not yet acknowledged are sent; pending ones
     * are skipped, and the empty listener ignores the outcome.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            if (purchase.packageName == application.applicationContext.packageName &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (purchase.isAcknowledged.not()) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
                }
            }
        }
    }
    
    private suspend fun querySkuDetails(productModels: List<InAppProductModel>, type: String): List<BillingPlan> {
        // Bridges the async SKU query to a suspend call that resumes exactly once from the
        // listener.
        return suspendCoroutine { continuation ->
            val skuList = productModels.filter { it.type == type }.map { it.sku }
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(type)
                .build()
            billingClient.querySkuDetailsAsync(params, object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsList: MutableList<SkuDetails>?
                ) {
                    // An error, a null list or an empty list all give an empty result, so a failed
                    // type adds nothing.
                    val list = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.isEmpty().not()) {
                        skuDetailsList.mapNotNull { it?.toBillingPlan() }
                    } else emptyList()
                    continuation.resume(list)
                }
            })
        }
    }
    
    private suspend fun checkPurchases(purchases: List<Purchase>) {
        // Any one completed purchase of either type counts as pro. For example, one PURCHASED
        // subscription plus one PENDING item gives true, and a single PENDING item gives false.
        val isPro = purchases.find {
            it.packageName == application.applicationContext.packageName &&
                it.purchaseState == Purchase.PurchaseState.PURCHASED
        } != null
        proSubscriptionStorage.isPro = isPro
        proSubscriptionChannel.emit(isPro)
    }
    
    private suspend fun loadAllAvailableProducts() {
        val inAppProducts = remoteConfigRepository.getInAppProducts()
        // Subscriptions are queried first and in-app products second, one after the other.
        val subsBillingPlans = withContext(scope.coroutineContext) { querySkuDetails(inAppProducts, BillingClient.SkuType.SUBS) }
        val inAppBillingPlans = withContext(scope.coroutineContext) { querySkuDetails(inAppProducts, BillingClient.SkuType.INAPP) }
        // distinct removes duplicates using BillingPlan equality.
        val billingPlans = (subsBillingPlans + inAppBillingPlans).distinct()
        plansChannel.emit(billingPlans)
    }
}

/**
 * The arguments are positional, so their order must match the BillingPlan constructor.
 */
private fun SkuDetails.toBillingPlan() =
    BillingPlan(sku, type, title, description, price, subscriptionPeriod, originalJson)
