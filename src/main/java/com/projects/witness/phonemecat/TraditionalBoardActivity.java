/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package com.projects.witness.phonemecat;

public class TraditionalBoardActivity {

}
