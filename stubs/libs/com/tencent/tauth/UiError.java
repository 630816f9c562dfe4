// Stand-in for the QQ SDK UiError (plain stand-in): an error type only.
package com.tencent.tauth;

public class UiError {
}
