/*
 * Function parameter with only a Declaration's type and name, dispatched to
 * visitParameterDeclaration without a semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A parameter of a function.
 */
public class ParameterDeclaration extends Declaration {

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitParameterDeclaration(this);
	}
}
