/*
 * Orders analyze child items by ascending type using compareValues. Its comparison is identical to
 * DuplicateTypeComparator.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem

     class TypeComparator<T> : java.util.Comparator<AnalyzeGroupChildItem> {
          override fun compare(p0: AnalyzeGroupChildItem, p1: AnalyzeGroupChildItem): Int {
               return compareValues(p0.type, p1.type)
          }

     }
