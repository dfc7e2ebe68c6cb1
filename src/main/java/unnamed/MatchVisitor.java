/*
 * Callback pair in which matches tests two objects against each other and visit receives a matched
 * node.
 */
package unnamed;

public interface MatchVisitor {

	boolean matches(Object one, Object two);

	void visit(MatchNode matchedNode);

}
