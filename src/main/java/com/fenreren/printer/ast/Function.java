package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.preprocessor.Pragma;

/**
 * A function definition.
 */
public class Function extends Node {

	public Node documentation;

	public Pragma[] pragmas;

	public Node callingConvention;

	public Modifiers modifiers;

	public Type returnType;

	/** Printed between the return type and the name. */
	public Node decorator;

	/**
	 * A String, whereas declarations hold their names as char arrays.
	 */
	public String name;

	/**
	 * Entries 0 to lastParameterIndex are the parameters. The array is null when there are none.
	 */
	public ParameterDeclaration[] parameters;

	/** Index of the last parameter, -1 for none. */
	public int lastParameterIndex = -1;

	/**
	 * Any Node can stand here. FunctionPrototype wraps a Function as well.
	 */
	public Node body;

	/**
	 * Return the name that calls and references print.
	 */
	public String getSymbolName() {
		return name;
	}

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitFunction(this);
	}

	/**
	 * Function definitions at the top level get a blank line around them.
	 */
	@Override
	public boolean needsSeparator() {
		return true;
	}
}
