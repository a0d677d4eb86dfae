package com.lanvevan.garsazo.billing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanvevan.garsazo.R

/**
 * A feature that only a pro user may use; [description] tells the user what needs pro.
 */
enum class PremiumFeature(@StringRes val description: Int) {
    EXTENDABLE_GATES(R.string.premium_feature_extendable_gates),
    SIMULATION_CONTROLS(R.string.premium_feature_simulation_controls),
}

/**
 * Runs [block] unless the feature is locked: for a user without pro when [isExtended] (the use goes
 * beyond what is free). A locked feature is not run; a dialog tells the user it needs pro.
 */
fun checkPremiumFeature(
    context: Context,
    feature: PremiumFeature,
    isExtended: Boolean,
    isNotPro: Boolean,
    fragmentManager: FragmentManager,
    block: () -> Unit
) {
    if (isExtended && isNotPro) {
        PremiumFeatureDialog.newInstance(context.getString(feature.description))
            .show(fragmentManager, PremiumFeatureDialog.TAG)
    } else {
        block()
    }
}

/**
 * A feature that is locked whenever the user has no pro.
 */
fun checkPremiumFeature(
    context: Context,
    feature: PremiumFeature,
    isNotPro: Boolean,
    fragmentManager: FragmentManager,
    block: () -> Unit
) = checkPremiumFeature(context, feature, true, isNotPro, fragmentManager, block)

class PremiumFeatureDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.premium_feature_title)
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        const val TAG = "PremiumFeatureDialog"
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: String) = PremiumFeatureDialog().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
