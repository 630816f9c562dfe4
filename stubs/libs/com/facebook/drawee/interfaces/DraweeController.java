// Stand-in for Fresco DraweeController (plain stand-in): a controller type only.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
