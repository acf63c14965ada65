package app.history.data

import hf.h_2.e_2

/**
 * Holds the registry and the set of lookups handed in at construction; the count lookup is not kept.
 */
open class HistoryStreams(
    @JvmField val repository: hf.f_2,
    countByKey: e_2<bf.k_2, Int>,
    @JvmField val sourceByType: e_2<bf.c_2, List<bf.a_2>>,
    @JvmField val sourceByStatus: e_2<bf.b_2, List<bf.a_2>>,
    @JvmField val sourceByAmount: e_2<bf.h_2, List<bf.a_2>>,
    @JvmField val sourceByDate: e_2<bf.m_2, List<bf.a_2>>,
    @JvmField val sourceByTag: e_2<bf.m_2, List<bf.a_2>>,
    @JvmField val sourceByAccount: e_2<bf.m_2, List<bf.a_2>>,
    @JvmField val sourceByCategory: e_2<bf.f_2, List<bf.a_2>>,
    @JvmField val summaryByPeriod: e_2<bf.m_2, bf.a_2.b_2.c_2>,
    @JvmField val sourceByRegion: e_2<bf.t_2, List<bf.a_2>>,
    @JvmField val sourceByOwner: e_2<bf.p_2, List<bf.a_2>>,
    @JvmField val sourceByLabel: e_2<bf.r_2, List<bf.a_2>>,
)
