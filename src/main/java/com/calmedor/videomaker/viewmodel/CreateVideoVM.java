package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z;

public class CreateVideoVM extends ViewModel {

    /**
     * Starts as TRUE, so observers see loading before anything sets it false.
     */
    public final z<Boolean> loadingState = new z<>(Boolean.TRUE);

}
