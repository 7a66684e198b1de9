package com.renvenix.bs;

/**
 * An entry of the list that LoginApi's listener receives.
 */
public class ShopList {
}
