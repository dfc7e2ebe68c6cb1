/*
 * Suspends for as long as the activity lives. repeatOnLifecycle starts a fresh collection each
 * time the activity reaches STARTED and cancels it when the activity drops below, so each return
 * to the foreground collects the state again.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.organization.OrganizationActivity

/**
 * Copies the troupe page's view-model state into the activity's Compose states while the activity
 * is at least STARTED: the organization's name, second name or city, description, address and
 * keywords, the loading flag, and whether anything was found.
 */
suspend fun collectOrganizationState(activity: OrganizationActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.state.collect { value ->
            val state = value as OrganizationState
            // Loading and visibility are set before the organization check, so they update even
            // for a state that has no organization.
            activity.loadingState.value = state.isLoading
            // A failed or empty lookup hides the page body; the title bar stays.
            activity.visibleState.value = !state.notFound
            // Without an organization, every field set below keeps its earlier value.
            val organization = state.organization ?: return@collect
            activity.organization = organization
            activity.name = organization.name
            activity.titleState.value = organization.name
            // Example: a blank name2 shows the city instead.
            activity.subtitleState.value = organization.name2.ifBlank { organization.city }
            activity.descriptionState.value = organization.desc
            activity.addressState.value = organization.address
            // Keywords are stored as one text, e.g. "黄梅戏,安庆"; each becomes a tag.
            activity.itemsState.value = organization.keyword.split(',', '，', ' ', '、').map { it.trim() }.filter { it.isNotEmpty() }
            // The round logo wins. A blank one falls back to logoImg, and when both are blank no
            // load starts.
            val logo = organization.logoRound.ifBlank { organization.logoImg }
            // Glide refuses to start a load for a destroyed activity, which is why both loads
            // check isDestroyed first.
            if (logo.isNotBlank() && !activity.isDestroyed) {
                Glide.with(activity).load(logo).placeholder(R.drawable.logo).into(activity.ivOrgLogo)
            }
            if (organization.cover.isNotBlank() && !activity.isDestroyed) {
                Glide.with(activity).load(organization.cover).into(activity.placeholderView)
            }
        }
    }
}
