// Stand-in for Fresco ImageInfo (plain stand-in): a type only.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
}
