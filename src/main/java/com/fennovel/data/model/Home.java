/*
 * Declares a Serializable record with no fields or methods.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Home implements Serializable {
}
