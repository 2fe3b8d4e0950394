// Stand-in for play-services' IObjectWrapper (an object passed across the dynamite boundary) under the name the merged code uses; it is a real com.google.android.gms.dynamic.IObjectWrapper.
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectHandle extends IObjectWrapper {
}
