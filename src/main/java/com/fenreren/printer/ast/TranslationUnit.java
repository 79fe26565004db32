package com.fenreren.printer.ast;

/**
 * A C source file, printed by CodeVisitor.visitBody.
 */
public class TranslationUnit {

	/**
	 * Not a Node, so it is printed only by calling visitBody directly.
	 */
	public NodeTable content;
}
