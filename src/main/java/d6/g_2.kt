package d6

interface g_2 : d6.a_2 {
    interface a_2 : d6.a_2
}
