/*
 * Home screen of the main menu. It binds the activity-scoped MainMenuActivityViewModel and opens
 * external links from its buttons through ACTION_VIEW intents. It also runs a hidden tap sequence
 * on the info text that can unlock SuperUser and show LatkaDialog. Each time the fragment starts,
 * it offers an update snackbar when remote configuration asks for one.
 */
package com.lanvevan.garsazo.mainMenu.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.SuperUser
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentHomeBinding
import com.lanvevan.garsazo.dialogs.LatkaDialog
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import com.lanvevan.garsazo.util.observeEvent
import javax.inject.Inject

class HomeFragment : BaseFragment<MainMenuActivityViewModel, FragmentHomeBinding>(MainMenuActivityViewModel::class, R.layout.fragment_home) {

    @Inject
    internal lateinit var recentCircuitsStorage: RecentCircuitsStorage
    @Inject
    internal lateinit var remoteConfigurationRepository: RemoteConfigurationRepository
    @Inject
    internal lateinit var superUser: SuperUser

    override fun init(savedInsanceState: Bundle?) {
        // initViewModel assigns viewModel, so it must run before binding.viewModel reads that
        // field.
        initViewModel()
        binding.viewModel = viewModel
        binding.appVersion.text = "v6.7.4 (98)"
        binding.privacyPolicyButton.setOnClickListener { launchPrivacyPolicy() }
        binding.appInfoText.setOnClickListener { updateAppInfoText() }
        // Each link is read from string resources at click time and handed to launchUrl.
        binding.facebookGroupButton.setOnClickListener { launchUrl(requireContext().getString(R.string.facebook_group_link)) }
        binding.facebookButton.setOnClickListener { launchUrl(requireContext().getString(R.string.facebook_link)) }
        binding.twitterButton.setOnClickListener { launchUrl(requireContext().getString(R.string.twitter_link)) }
        binding.instagramButton.setOnClickListener { launchUrl(requireContext().getString(R.string.instagram_link)) }
        binding.linkedinButton.setOnClickListener { launchUrl(requireContext().getString(R.string.linkedin_link)) }
    }

    private fun initViewModel() {
        // The activity is used as the ViewModelStoreOwner, so this fragment shares one
        // MainMenuActivityViewModel instance with anything else using the same activity; a
        // detached fragment has no activity and throws here.
        val viewModelStoreOwner: ViewModelStoreOwner = activity
                ?: throw Exception("Invalid Activity")
        viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(MainMenuActivityViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again on the next init.
        viewModel.satisfactionSurveyEvent.observeEvent(viewLifecycleOwner) {
            // Navigation is skipped when the survey dialog is already the current destination, so
            // a repeated event doesn't open it a second time.
            if (findNavController().currentDestination?.id != R.id.satisfactionSurveyDialog) {
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSatisfactionSurveyDialog())
            }
        }
    }

    private fun launchUrl(url: String) {
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                .let { startActivity(it) }
    }

    private fun launchPlayStore() {
        launchUrl(requireContext().getString(R.string.play_store_link))
    }

    private fun launchPrivacyPolicy() {
        launchUrl(requireContext().getString(R.string.privacy_policy_link))
    }

    // Each tap trims the info text; once it is empty the hidden dialog is offered.
    private fun updateAppInfoText() {
        with(binding.appInfoText) {
            // Each tap removes the first two characters; for example, a 9-character text leaves 7,
            // 5, 3, 1 and then empty on the fifth tap. Later taps keep the text empty and trigger
            // the branch below again.
            text = text.drop(2)
            if (binding.appInfoText.text.isEmpty()) {
                // Both branches share this lambda; inside apply, tag resolves to the new dialog's
                // own Fragment tag, not to a value from HomeFragment.
                val showLatka = {
                    LatkaDialog().apply { show(this@HomeFragment.requireFragmentManager(), tag) }
                }
                if (superUser.isUnlocked) {
                    showLatka()
                } else {
                    // The indefinite snackbar stays on screen until its action is tapped or it is
                    // dismissed.
                    Snackbar.make(requireView(), getString(R.string.super_user_latka_question), Snackbar.LENGTH_INDEFINITE)
                            .apply {
                                setAction(getString(R.string.super_user_absolutely)) {
                                    // The flag is checked again because it may have changed while
                                    // the snackbar was showing, so unlock is called only when
                                    // still needed.
                                    if (!superUser.isUnlocked) {
                                        superUser.unlock()
                                    }
                                    showLatka()
                                    Toast.makeText(this@HomeFragment.context, getString(R.string.super_user_latka_done), Toast.LENGTH_LONG).show()
                                }
                            }
                            .show()
                }
            }
        }
    }

    private fun showUpdateSnackbar() {
        if (!remoteConfigurationRepository.isUpdateRequired()) {
            return
        }
        Snackbar.make(requireView(), getString(R.string.new_update_available), Snackbar.LENGTH_INDEFINITE)
                .apply { setActionTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary)) }
                .apply {
                    // Only a swipe or the install action turns the check off. Other dismissals
                    // leave it on, so the snackbar appears again on the next start.
                    addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            if (event == DISMISS_EVENT_SWIPE || event == DISMISS_EVENT_ACTION) {
                                remoteConfigurationRepository.disableUpdateCheck()
                            }
                        }
                    })
                }
                .setAction(getString(R.string.install_update)) {
                    launchPlayStore()
                }
                .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Running this on every onStart means returning to the screen checks the update
        // requirement again.
        showUpdateSnackbar()
    }
}
