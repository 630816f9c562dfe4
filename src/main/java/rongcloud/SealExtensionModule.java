package rongcloud;

import io.rong.imkit.DefaultExtensionModule;

/**
 * 会话输入栏扩展：替换IM自带的默认扩展
 */
public class SealExtensionModule extends DefaultExtensionModule {
}
