package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #define of a literal value or an expression.
 */
public class Define extends Node {

	/**
	 * Comes before the directive when it is set.
	 */
	public Node documentation;

	public String name;

	/** Literal text; wins over expression. */
	public String value;

	/**
	 * Only takes effect when value is null.
	 */
	public Node expression;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitDefine(this);
	}
}
