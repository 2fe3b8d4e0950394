// Stand-in for Hilt's DefaultViewModelFactories.getFragmentFactory under the name the app's code uses.
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;

public final class ViewModelFactories {
    private ViewModelFactories() {}

    /**
     * Builds the app's view models that take the application in their constructor (what Hilt's
     * generated view-model map would do) and hands every other class to the fragment's default
     * factory.
     */
    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        final Application application = fragment.requireActivity().getApplication();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // Unlike Hilt, no other constructor parameters are injected; such view models go
                // to the delegate.
                for (Constructor<?> constructor : modelClass.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 1 && types[0].isInstance(application)) {
                        try {
                            return modelClass.cast(constructor.newInstance(application));
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
                        }
                    }
                }
                return delegate.create(modelClass, extras);
            }
        };
    }
}
