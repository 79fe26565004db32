/*
 * The #endif directive has no fields; it is dispatched to CodeVisitor.visitEndif.
 */
package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #endif.
 */
public class Endif extends Node {

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitEndif(this);
	}
}
