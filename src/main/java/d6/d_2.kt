package d6

interface d_2 : a_2
