/*
 * Contract whose implementers must supply every method except onAttach and onDetach, which default
 * to empty bodies.
 */
package unnamed;

public interface EditorBuffer {
   nf6 getModel();

   u22 getRunAt(int index);

   int indexOfRun(int index);

   int length();

   u22 getSelection();

   void flush();

   void setEnabled(boolean enabled);

   void reset();

   int getCount();

   void setValue(float value);

   int mapOffset(int offset);

   default void onAttach() {
   }

   default void onDetach() {
   }
}
