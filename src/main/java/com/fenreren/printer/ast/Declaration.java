package com.fenreren.printer.ast;

/**
 * A declared name with its type: a global, a local, a parameter or a field.
 */
public abstract class Declaration extends Node {

	public Type type;

	/**
	 * Identifier and VariableName hold this declaration, so this name is the one every use shows.
	 */
	public char[] name;
}
