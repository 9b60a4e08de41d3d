package adscene

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene

/**
 * Makes the Kuaishou content (short-video) page for a position id; an empty id takes the app's default page.
 */
object SceneFragmentFactory {
    const val DEFAULT_CONTENT_POS_ID = 90009001L

    fun newInstance(posId: String): Fragment? {
        val id = if (posId.isEmpty()) DEFAULT_CONTENT_POS_ID else posId.toLongOrNull() ?: return null
        return KsAdSDK.getLoadManager()?.loadContentPage(KsScene.Builder(id).build())?.fragment
    }
}
