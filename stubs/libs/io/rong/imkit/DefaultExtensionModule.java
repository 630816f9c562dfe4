// Stand-in for RongCloud IMKit DefaultExtensionModule (working replacement): the kit's own extension, registered by RongIM.init.
package io.rong.imkit;

public class DefaultExtensionModule implements IExtensionModule {
}
