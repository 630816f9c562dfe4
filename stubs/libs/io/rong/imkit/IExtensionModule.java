// Stand-in for RongCloud IMKit IExtensionModule (working replacement): an input-bar extension; the project calls none of its methods.
package io.rong.imkit;

public interface IExtensionModule {
}
