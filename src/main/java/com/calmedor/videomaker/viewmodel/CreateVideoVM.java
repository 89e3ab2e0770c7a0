/*
 * A ViewModel that holds only loadingState, a LiveData flag that starts as true.
 */
package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class CreateVideoVM extends ViewModel {

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.TRUE);

}
