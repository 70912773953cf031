/*
 * Visitor-style interface with one Object-returning visit for each of six dramerex types, a Record
 * and a boolean, plus getResult and resolve(boolean).
 */
package app.mediation;

import dramerex.b71;
import dramerex.fh1;
import dramerex.i8;
import dramerex.qw2;
import dramerex.ts2;
import dramerex.ur2;

import events.Record;

public interface ResultVisitor {
  Object visitTask(
       b71 atomicBoolean);
  Object visitEvent(
         fh1 iterator);
  Object visitAction(
         i8 builtinDatatypeValidatorFactory);
  Object visitLayout(
         qw2 xSDateBinding);
  Object visitSession(
       ts2 xSDurationBinding);
  Object visitWindow(
       ur2 xSGDayBinding);
  Object visitRecord(
       Record rs);
  Object visitFlag(
       boolean bool);
  Object getResult();
  Object resolve(
       boolean bool);
}
