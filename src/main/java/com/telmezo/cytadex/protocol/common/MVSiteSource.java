/*
 * A Thrift enum with two constants valued 0 and 1; findByValue maps an int back to its constant
 * and returns null for any other value.
 */
package com.telmezo.cytadex.protocol.common;

import org.apache.thrift.TEnum;

public enum MVSiteSource implements TEnum {
   UNDEFINED(0),
   EVENT(1);

   private final int value;

   private MVSiteSource(int value) {
      this.value = value;
   }

   @Override
   public int getValue() {
      return this.value;
   }

   public static MVSiteSource findByValue(int value) {
      switch(value) {
      case 0:
         return UNDEFINED;
      case 1:
         return EVENT;
      default:
         return null;
      }
   }
}
