/*
 * Holds the macro name of an #ifdef line; accept passes the node to visitIfdef.
 */
package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #ifdef.
 */
public class Ifdef extends Node {

	public char[] name;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitIfdef(this);
	}
}
