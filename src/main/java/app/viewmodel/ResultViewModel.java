/*
 * ViewModel that exposes one observable load result; the LiveData holds no value until something
 * sets or posts one.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.util3.LoadResult;

public class ResultViewModel extends androidx.lifecycle.ViewModel {
    @NonNull
    public final MutableLiveData<LoadResult<fentetix.DataModel>> result = new MutableLiveData<>();
}
