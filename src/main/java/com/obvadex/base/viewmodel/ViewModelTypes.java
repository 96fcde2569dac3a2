package com.obvadex.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the view model that an MVVM page names as the second type argument of its base class.
 */
public final class ViewModelTypes {

    private ViewModelTypes() {
    }

    /**
     * The owner's view model of the second type argument that {@code type} (or a superclass of it)
     * gives to {@code base}, or null when that argument is not a concrete class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(ViewModelStoreOwner owner, Class<?> type, Class<?> base) {
        Class<?> c = type;
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) superType).getActualTypeArguments()[1];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        if (!(arg instanceof Class) || Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
            return null;
        }
        return (T) new ViewModelProvider(owner).get((Class<? extends ViewModel>) arg);
    }
}
