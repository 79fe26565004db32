/*
 * Wraps a Function to be printed as a prototype, dispatched to visitFunctionPrototype, and asks
 * for the semicolon a prototype needs.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * The prototype of a function.
 */
public class FunctionPrototype extends Node {

	public Function function;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitFunctionPrototype(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
