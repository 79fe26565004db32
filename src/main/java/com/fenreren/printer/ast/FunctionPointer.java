package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A function pointer variable.
 */
public class FunctionPointer extends Node {

	public Modifiers modifiers;

	public Modifiers pointerModifiers;

	/** Gives the return and parameter types. */
	public Function signature;

	public char[] name;

	/** 0 or less when the pointer is not an array. */
	public int arraySize;

	public Node initializer;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitFunctionPointer(this);
	}

	/**
	 * Declaring the pointer ends with ';'.
	 */
	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
