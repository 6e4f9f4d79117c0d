/*
 * Declares an empty public class with no fields or methods.
 */
package com.selravo.khanoomtala;

public class Route
{ 
}
