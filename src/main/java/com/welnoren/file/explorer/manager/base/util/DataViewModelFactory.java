/*
 * Creates ViewModels by reflection. Each class needs a public constructor taking a DataRepository,
 * which receives the instance obtained for the stored context.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DataViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Context context;

    public DataViewModelFactory(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(DataRepository.class).newInstance(DataRepository.Companion.getInstance(context));
            } catch (InstantiationException e) {
                // This RuntimeException is not a ReflectiveOperationException, so the outer catch
                // lets it pass.
                throw new RuntimeException(e.getMessage() + " InstantiationException");
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e.getMessage() + " IllegalArgumentException");
            }
        } catch (ReflectiveOperationException e) {
            // Other reflection failures propagate unchanged, undeclared
            throw rethrow(e);
        }
    }

    /**
     * E is inferred as RuntimeException at the call site, so nothing is declared. The cast is
     * erased at run time, so the original checked exception is thrown as is; the return type only
     * lets callers write throw.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
