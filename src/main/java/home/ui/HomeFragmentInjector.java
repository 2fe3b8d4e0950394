/*
 * Component interface that HiltFragment casts to when injecting a HomeFragment.
 */
package home.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

public interface HomeFragmentInjector {
    public void injectHomeFragment(HomeFragment fragment);

}
