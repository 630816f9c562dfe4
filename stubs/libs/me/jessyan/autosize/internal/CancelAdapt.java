// Stand-in for AndroidAutoSize (working replacement): marker for screens that opt out of size adaptation; nothing adapts sizes here.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
