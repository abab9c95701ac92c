package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is the binding named by its type argument ({@code VB.inflate}), with a hook
 * to set the system bars when the view is created.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    /** Sets the system bars for this screen; the default leaves them as they are. */
    public void initImmersionBar(ImmersionBar immersionBar) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(ImmersionBar.with(this));
    }

    /** Inflates the binding class given as a type argument of {@code type}'s generic base. */
    @SuppressWarnings("unchecked")
    public static <VB> VB inflateBinding(Class<?> type, LayoutInflater inflater, ViewGroup container) {
        Class<?> bindingClass = typeArgument(type, ViewBinding.class);
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    /** The first type argument of {@code type}'s nearest generic base that is a {@code bound}. */
    public static Class<?> typeArgument(Class<?> type, Class<?> bound) {
        for (; type != null; type = type.getSuperclass()) {
            if (type.getGenericSuperclass() instanceof ParameterizedType superType) {
                for (Type argument : superType.getActualTypeArguments()) {
                    if (argument instanceof Class<?> c && bound.isAssignableFrom(c)) {
                        return c;
                    }
                }
            }
        }
        throw new IllegalStateException("No " + bound.getSimpleName() + " type argument");
    }
}
