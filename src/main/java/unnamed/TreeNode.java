/*
 * Contract for a node that adds, removes, tests and selects child nodes and reports its root.
 */
package unnamed;

public interface TreeNode
{
   boolean isExpanded();

   void addChild(Node node);

   void removeChild(Node node);

   boolean containsNode(Node node);

   boolean canHandle(Node node);

   TreeNode getRoot();

   boolean isSelectable(Node node);
}
