package ksvideo

import adscene.SceneFragmentFactory
import androidx.fragment.app.Fragment

/**
 * The Kuaishou video feed page; it is the content page SceneFragmentFactory makes.
 */
object KsVideoFragmentFactory {
    fun create(posId: String): Fragment? = SceneFragmentFactory.newInstance(posId)
}
