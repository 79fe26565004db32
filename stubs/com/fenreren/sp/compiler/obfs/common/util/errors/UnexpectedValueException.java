// Stand-in for the maker's exception of the same name, which can't be had here: only what
// CodePrinter uses of it.
package com.fenreren.sp.compiler.obfs.common.util.errors;

/**
 * Thrown when a value is not one of those that the code knows.
 */
public class UnexpectedValueException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
