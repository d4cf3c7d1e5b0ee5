package com.welsatix.arcmobilecontrol;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix for Robolectric: its AssetManager.list("data") answers with whole paths below the folder
 * ("KeFS/KeFSCachedData.ser"), where Android answers with the folder's own entries ("KeFS").
 * AssetHandler walks the tree one level at a time, as on a device. Registered in robolectric.properties.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAssetListing extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        if (entries == null) {
            return null;
        }
        Set<String> children = new LinkedHashSet<>();
        for (String entry : entries) {
            int slash = entry.indexOf('/');
            children.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return children.toArray(new String[0]);
    }
}
