/*
 * Lets the dependency component inject its fields into a FavoriteFragment.
 */
package app.adapter;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

public interface FragmentInjector {
    void inject(FavoriteFragment injectedFragment);
}
