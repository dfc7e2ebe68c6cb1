/*
 * Formats diagnostic rows for work specs, querying three databases per spec for its system id,
 * names and tags. The static initializer sets NO_FLAGS to zero and calls Trace2.makeTag with
 * "DiagnosticsWrkr" when the class first loads.
 */
package unnamed;

import java.util.List;

public abstract class DiagnosticsDumper {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
      Trace2.makeTag("DiagnosticsWrkr");
   }

   // Builds one tab-separated row per work spec: id, worker class, system id, state, names and tags.
   public static final void dumpWorkInfos(SystemDb generationSupplier, TagDb dao, SystemDb2 workNameDao, List workSpecs) {
      for (WorkSpecRecord spec : (List<WorkSpecRecord>)workSpecs) {
         SystemIdInfo generationalId = AppDebugState.generationalId(spec);
         String id = spec.id;
         String workSpecId = generationalId.workSpecId;
         int generation = generationalId.generation;
         // The system id is looked up by the spec's generational id, that is, its work spec id
         // plus generation. With no matching row it stays null, and StringBuilder appends it as
         // "null".
         SystemIdRow systemIdRow = (SystemIdRow)ComposeKt.performBlocking(workNameDao.db, true, false, new SystemIdLambda(workSpecId, generation, 0));
         Integer systemId = systemIdRow != null ? Integer.valueOf(systemIdRow.systemId) : null;
         // Names come from the generationSupplier database and tags from the dao database. Each
         // list is joined with commas into one field of the row.
         String names = CollectionUtils.joinToString((List)ComposeKt.performBlocking(generationSupplier.db, true, false, new DbStringLambda(id, 21)), ",", null, null, null, 62);
         String tags = CollectionUtils.joinToString((List)ComposeKt.performBlocking(dao.db, true, false, new TagQueryLambda(id, 4)), ",", null, null, null, 62);
         String workerClassName = spec.workerClassName;
         String state = spec.state.name();
         CommonUtils.appendFour(CommonUtils.startBuilder("\n", id, "\t ", workerClassName, "\t ").append(systemId).append("\t ").append(state).append("\t "), names, "\t ", tags, "\t");
      }
   }
}
