package com.lanrotix.jojo_business;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 looks up android.os.Build$VERSION through the system class loader, where the plain
 * android-all jar cannot initialise it; under Robolectric the sandbox answers "not Android" instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        // Under the sandbox, 0 is read as "not Android", so RxJava never touches Build$VERSION.
        return 0;
    }
}
