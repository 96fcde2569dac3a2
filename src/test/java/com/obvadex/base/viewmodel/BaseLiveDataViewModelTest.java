/*
 * Checks that clearing a ViewModelStore disposes every Disposable added to the view model's model.
 * The view model comes from a ViewModelProvider so that store.clear() reaches it the same way an
 * owner's destruction would.
 */
package com.obvadex.base.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.obvadex.optimize.LiveDataModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseLiveDataViewModelTest {

    public static class ListViewModel extends BaseLiveDataViewModel<LiveDataModel> {
        @Override
        public LiveDataModel createModel() {
            return new LiveDataModel();
        }
    }

    @Test
    public void clearingTheViewModelDisposesTheRequestsOfItsModel() {
        ViewModelStore store = new ViewModelStore();
        ListViewModel vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(ListViewModel.class);
        // Empty disposables only record whether they were disposed; two are added to show that all
        // of them are disposed, not only the first.
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        vm.mModel.addDisposable(first);
        vm.mModel.addDisposable(second);
        // Confirms that adding a disposable does not dispose it.
        assertFalse(first.isDisposed());

        store.clear();

        assertTrue(first.isDisposed());
        assertTrue(second.isDisposed());
    }
}
