/*
 * Acts as a function that yields a ViewModelProvider.Factory, resolving the lazy store owner on
 * each call and using its default factory if it has one, otherwise the fragment's.
 */
package com.velretia.streamflix.fragments.providers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProvidersMobileFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved at call time, not at construction, so the Lazy is not forced until
        // a factory is requested.
        val owner = ownerDelegate.value
        // Prefer the owner's default factory, falling back to the fragment's
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
