package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A call through an expression, printed as (function)(arguments).
 */
public class FunctionCast extends Statement {

	/**
	 * Any expression that yields a function. It is printed in parentheses before the arguments.
	 */
	public Node function;

	/**
	 * Entries 0 to lastArgumentIndex are the arguments.
	 */
	public Node[] arguments;

	/** Index of the last argument, -1 for none. */
	public int lastArgumentIndex = -1;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitFunctionCast(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
