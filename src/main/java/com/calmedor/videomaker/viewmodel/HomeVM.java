/*
 * An empty ViewModel with no state or behavior of its own.
 */
package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeVM extends ViewModel {
}
