package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #error, or #warning when isError is false.
 */
public class ErrorDirective extends Node {

	public boolean isError;

	/**
	 * Both #error and #warning use this field for their text.
	 */
	public String message;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitError(this);
	}
}
