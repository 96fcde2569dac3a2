/*
 * Tests how ModelRequest hands results to its listeners, through a view model that owns a
 * TitleRequest and records each callback as a string. The first test registers two listeners and
 * expects both to see the same ordered events. The second test gets the view model from a
 * ViewModelStore and clears the store before loading, expecting no callbacks after that.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelRequestTest {

    public static class TitleRequest extends ModelRequest {
        @Override
        public void load() {
            // Success and completion are reported inside load itself, so the events are recorded
            // before load returns and the test needs no waiting.
            loadSuccess("titles");
            loadComplete();
        }
    }

    /**
     * Public, static and with a no-argument constructor, so that
     * ViewModelProvider.NewInstanceFactory can create it by reflection.
     */
    public static class TitleViewModel extends MvmBaseViewModel<Object, TitleRequest> implements IModelListener<Object> {
        final List<String> events = new ArrayList<>();
        ModelRequest lastRequest;

        @Override
        public void initModel(Context context) {
            model = new TitleRequest();
            model.register(this);
        }

        @Override
        public void onLoadFinish(ModelRequest modelRequest, Object o) {
            lastRequest = modelRequest;
            events.add("finish " + o);
        }

        @Override
        public void onLoadFail(ModelRequest modelRequest, String error) {
            events.add("fail " + error);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    @Test
    public void resultsReachEachRegisteredListenerOnce() {
        TitleViewModel first = new TitleViewModel();
        first.initModel(null);
        TitleViewModel second = new TitleViewModel();
        // first ends up registered twice, once in initModel and once below; the expected lists
        // show one copy of each event per listener, so a repeated register adds nothing.
        first.model.register(second);
        first.model.register(first);

        first.model.load();
        first.model.loadFail("timeout");

        List<String> expected = Arrays.asList("finish titles", "complete", "fail timeout");
        assertEquals(expected, first.events);
        assertEquals(expected, second.events);
        assertSame(first.model, second.lastRequest);
    }

    @Test
    public void aClearedViewModelGetsNoLateResults() {
        ViewModelStore store = new ViewModelStore();
        TitleViewModel vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(TitleViewModel.class);
        vm.initModel(null);
        TitleRequest request = vm.model;

        // Clearing the store clears the view model, and the load that follows must reach none of
        // its callbacks, so events stays empty.
        store.clear();
        request.load();

        assertEquals(0, vm.events.size());
    }
}
